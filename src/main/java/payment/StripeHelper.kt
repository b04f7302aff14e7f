package payment

import android.content.Context

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams

/**
 * Turns a card into a Stripe card source. The caller passes the card only after the card form
 * validated it. The publishable key is not in the project; the payment service's stand-in
 * (stubs/com/stripe/android/Stripe.kt) needs none.
 */
object StripeHelper {

    fun createSource(context: Context, cardParams: CardParams?, callback: ApiResultCallback<Source>) {
        val stripe = Stripe(context, "")
        stripe.createSource(SourceParams.createCardParams(cardParams!!), callback = callback)
    }
}
