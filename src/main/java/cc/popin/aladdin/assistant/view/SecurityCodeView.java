/*
 * Collects a six-character code through an EditText with a hidden cursor that is emptied after
 * every change. The typed characters are kept in codeBuffer, and each one is shown in one of six
 * TextView boxes. The text watcher appends incoming characters, the key listener removes the last
 * one on delete, and clearCode resets everything. All three update editContent, the string that
 * getEditContent returns. A registered InputCompleteListener is told about length changes,
 * reaching six characters, deletions, and submission through Done or Enter.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.popin.aladdin.assistant.R;

public class SecurityCodeView extends RelativeLayout {
    //密码输入框
    private EditText editText;
    //存储密码输入结果串；其长度代表密码位数
    private StringBuffer codeBuffer = new StringBuffer();
    private String editContent;
    /**
     * Follows codeBuffer's length after each append or delete, and deleteLastChar removes the
     * character just before this index.
     */
    private int cursor = 6;
    /**
     * Slot i shows the i-th character of the code; filled slots get the blue background and empty
     * ones the grey.
     */
    private TextView[] codeViews = new TextView[6];

    private InputCompleteListener inputListener;

    public SecurityCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_security_code, this);
        this.editText =  (EditText) findViewById(R.id.et);
        //索引分别对应各密码框位置
        codeViews[0] = (TextView) findViewById(R.id.item_code_iv1);
        codeViews[1] = (TextView) findViewById(R.id.item_code_iv2);
        codeViews[2] = (TextView) findViewById(R.id.item_code_iv3);
        codeViews[3] = (TextView) findViewById(R.id.item_code_iv4);
        codeViews[4] = (TextView) findViewById(R.id.item_code_iv5);
        codeViews[5] = (TextView) findViewById(R.id.item_code_iv6);

        editText.setCursorVisible(false);
        bindListeners();
    }

    private void bindListeners() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {


                    // Submission is reported only when exactly six characters are held, but the
                    // action is still reported as handled when the code is shorter.
                    if (codeBuffer != null && codeBuffer.length() == 6 && inputListener!=null) {
                        inputListener.onSubmit();
                    }
                    return true;
                }
                return false;
            }
        });

        /**
         * 输入内容在 afterTextChanged中进行保存
         */
        editText.addTextChangedListener(new TextWatcher()   {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable editable)
            {

                // Clearing the EditText below fires this callback again with empty text, and this
                // check makes that second call do nothing.
                if (!editable.toString().equals(""))   {
                    // Input arriving once six characters are held is discarded and the field is
                    // emptied.
                    if (codeBuffer.length() > 5)   {
                        editText.setText("");
                        return;
                    }
                    // Several characters arriving at once are appended up to the six-character
                    // limit.
                    codeBuffer.append(editable, 0, Math.min(editable.length(), 6 - codeBuffer.length()));
                    editText.setText("");   // 此处清空EditText的内容
                    // For example, with four characters held and "789" pasted, Math.min(3, 2)
                    // appends "78", so cursor becomes 6 and both onCodeLengthChanged(6) and
                    // onCodeFull fire.
                    cursor = codeBuffer.length();
                    editContent = codeBuffer.toString();

                    if (inputListener != null) {
                        inputListener.onCodeLengthChanged(cursor);
                    }
                    if (codeBuffer.length() == 6 && inputListener != null) {
                        inputListener.onCodeFull();
                    }
                    // Only slots below the current length are written here; emptying slots is left
                    // to deleteLastChar and clearCode.
                    for (int i = 0; i < codeBuffer.length(); i ++) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                        codeViews[i].setBackgroundResource(R.drawable.bg_user_verify_code_blue);
                    }
                 }
            }
         });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Since the EditText is always empty, the delete key is turned into a removal from
                // codeBuffer; only the key-down is consumed, so each press deletes one character.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        deleteLastChar();
                        return true;    //这里消费删除事件
                    }
                }
                return false;
            }
        });
    }

    public String getEditContent() {
        return editContent;
    }

    //清除输入内容，重置界面
    public void clearCode() {
        // Empties the buffer and greys all six boxes without notifying the listener.
        codeBuffer.delete(0, codeBuffer.length());
        editContent = codeBuffer.toString();
        for (int i = 0; i < codeViews.length; i ++) {
            codeViews[i].setText("");
            codeViews[i].setBackgroundResource(R.drawable.bg_user_verify_code_grey);
        }
    }

    //此处执行去除当前光标覆盖删除操作
    public boolean deleteLastChar() {

        //此处实现删除当前光标前一个字符的操作
        if (cursor==0)
        {
            cursor = 6;
            return true;
        }
        if (codeBuffer.length() > 0) {
            // With cursor equal to the length, this drops the last character: "123" with cursor 3
            // deletes index 2, leaving "12", and slot 2 is then blanked and turned grey.
            codeBuffer.delete(cursor-1, cursor);
            cursor--;
            editContent = codeBuffer.toString();
            codeViews[codeBuffer.length()].setText("");
            codeViews[codeBuffer.length()].setBackgroundResource(R.drawable.bg_user_verify_code_grey);
            if (inputListener !=null) {
                inputListener.onDelete(true);
            }
        }
       return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    public interface InputCompleteListener {

        void onSubmit();

        void onDelete(boolean isCodeFull);

        void onCodeLengthChanged(int curLength);

        void onCodeFull();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputListener = inputCompleteListener;
    }


}
