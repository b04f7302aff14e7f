/*
 * Password transformation that shows each character of the input as a bullet while keeping its
 * length, by wrapping the source in a CharSequence whose charAt always returns '•'.
 */
package cc.popin.aladdin.assistant.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class DotPasswordTransformation extends PasswordTransformationMethod {

    public CharSequence getTransformation(CharSequence source, View view) {
        return new DotSequence(source);
    }

    private class DotSequence implements CharSequence {

        private CharSequence text;

        public DotSequence(CharSequence text) {
            this.text = text;
        }

        public int length() {
            // Reporting the source length keeps one dot per typed character.
            return text.length();
        }

        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }

        public char charAt(int index) {
            return '•';
        }
    }
}
