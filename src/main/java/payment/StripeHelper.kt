package payment

import android.content.Context

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams

/**
 * Turns a card into a Stripe card source, with the publishable key Stripe's PaymentConfiguration
 * was set up with. The caller passes the card only after the card form validated it.
 */
object StripeHelper {

    fun createSource(context: Context, cardParams: CardParams?, callback: ApiResultCallback<Source>) {
        val stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
        stripe.createSource(SourceParams.createCardParams(cardParams!!), callback = callback)
    }
}
