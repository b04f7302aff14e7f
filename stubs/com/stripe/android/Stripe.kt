package com.stripe.android

import android.content.Context
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the Stripe SDK's client (the payment service can't be had here; stripe-android's
 * own Stripe class is replaced by this one). It turns the card of the source params into a card
 * source of its own, with no network call; whether the card is paid for is the app server's
 * answer (the web API stand-in's card update).
 */
class Stripe(context: Context, publishableKey: String) {

    fun createSource(sourceParams: SourceParams, callback: ApiResultCallback<Source>) {
        if (sourceParams.type != Source.SourceType.CARD) {
            callback.onError(IllegalArgumentException("Only card sources are made here"))
            return
        }
        val source = JSONObject().put("object", "source").put("id", "src_standin_" + created.incrementAndGet())
            .put("type", Source.SourceType.CARD)
        callback.onSuccess(Source.fromJson(source)!!)
    }

    private companion object {
        val created = AtomicInteger()
    }
}
