/*
 * Sends a card-info update for the signed-in account and reports the result through a LiveData of
 * UiState<Int>. The request carries a bearer token built from the stored access token. The second
 * lambda passed to launch publishes a true state, and the third publishes a false state carrying
 * it.errorMsg.
 */
package cc.popin.aladdin.mvvm.viewmodel.request

import account.AccountApi
import account.AccountManager
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel
import cc.popin.aladdin.jetpackmvvm.ext.launch
import uistate.UiState

class RequestCardViewModel : BaseViewModel() {

    private var cardInfoLiveData = MutableLiveData<UiState<Int>>()

    fun getCardInfoLiveData(): MutableLiveData<UiState<Int>> {
        return cardInfoLiveData
    }

    fun updateCardInfo(source: String) {
        launch(
            {
                // The access token is read on each call, so every request uses whatever token the
                // account holds at that moment.
                ApiClient.getService().updateCardInfo(AccountApi.getInstance().bearerToken(AccountManager.getInstance().getAccessToken()), source)
            },
            {
                // The Int payload is always 0. Only the flag, plus errorMsg on failure, carries
                // meaning.
                cardInfoLiveData.value = UiState(true, 0)
            },
            {
                cardInfoLiveData.value = UiState(false, 0, it.errorMsg)
            },
            true
        )
    }
}
