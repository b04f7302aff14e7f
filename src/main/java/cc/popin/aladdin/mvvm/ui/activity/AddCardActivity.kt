/*
 * Collects card details in a Stripe card widget, turns them into a Stripe Source through
 * StripeHelper, and passes the Source id to RequestCardViewModel.updateCardInfo. Control runs from
 * the bound CardActions.submitCard, through the asynchronous Stripe callback, to the view model,
 * whose result LiveData is handled in observeViewModel. The card request view model is a separate
 * delegate, not the base class's generic BaseViewModel.
 */
package cc.popin.aladdin.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat

import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.ActivityAddCardBinding
import cc.popin.aladdin.assistant.view.ToastUtils
import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel
import cc.popin.aladdin.mvvm.app.base.BaseActivity
import cc.popin.aladdin.mvvm.viewmodel.request.RequestCardViewModel

import app.socket.AccountChangedEvent

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.Source

import com.stripe.android.view.CardMultilineWidget

import log.LogUtils

import org.greenrobot.eventbus.EventBus

import payment.StripeHelper

class AddCardActivity : BaseActivity<BaseViewModel, ActivityAddCardBinding>() {

    private val viewModel: RequestCardViewModel by viewModels()

    /**
     * Looked up lazily so the view is only read after the layout is inflated; requireViewById
     * throws if the id is absent from the layout.
     */
    private val card_multiline_widget: CardMultilineWidget by lazy { ActivityCompat.requireViewById(this, R.id.card_multiline_widget) }

    override fun initView(savedInstanceState: Bundle?) {
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity closes at
        // once, and the return skips the binding and widget setup.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        mDatabind.setListener(CardActions())

        // This callback only logs validity; it does not enable or block submission, which is
        // checked again in submitCard.
        card_multiline_widget.setCardValidCallback { isValid, invalidFields ->
            if (isValid) {
                Log.e(
                    "STRIPE",
                    "Validity: ${isValid}"
                )
            } else {
                Log.e(
                    "STRIPE",
                    "Validity: ${isValid}, invalidField: ${
                        invalidFields
                    }"
                )
            }
        }
        card_multiline_widget.setShouldShowPostalCode(false)
    }

    override fun observeViewModel() {
        viewModel.getCardInfoLiveData().observe(this) { state ->
            if (state.isSuccess) {
                // The event is posted before finish so that account screens listening on EventBus
                // can reload the card.
                EventBus.getDefault().post(AccountChangedEvent())
                ToastUtils.show(getString(R.string.success_update_card))
                finish()
            } else {
                ToastUtils.show(getString(R.string.failed_update_card))
            }
        }
    }

    inner class CardActions {
        // 完成卡片
        fun submitCard() {
            // validateAllFields also marks the bad fields in the widget, so only a toast is needed
            // here.
            if (!card_multiline_widget.validateAllFields()) {
                ToastUtils.show(getString(R.string.add_card_error))
                return
            }
            // 通过Stripe api创建Source，获取id后更新卡片信息
            val cardParams = card_multiline_widget.cardParams
            // Loading stays visible until either Stripe callback dismisses it; the later update
            // request has no loading indicator here.
            showLoading()

            StripeHelper.createSource(
                baseContext,
                cardParams,
                object : ApiResultCallback<Source> {
                    override fun onSuccess(result: Source) {
                        dismissLoading()
                        LogUtils.d("onSuccess: ${result.id}", "stripeSource")
                        // If Stripe returns a Source with a null id, no update is sent and no
                        // message is shown.
                        result.id?.let { viewModel.updateCardInfo(it) }
                    }

                    override fun onError(error: Exception) {
                        dismissLoading()
                        ToastUtils.show(error.message)
                        LogUtils.d("onError: ${error.message}", "stripeSource")
                    }
                }
            )
        }

        // 关闭页面
        fun finishActivity() {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_add_card

}
