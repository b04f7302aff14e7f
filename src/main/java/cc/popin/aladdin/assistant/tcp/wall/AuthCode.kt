/*
 * Holds the authorization state of one IP address, with authState taking the companion constants.
 */
package cc.popin.aladdin.assistant.tcp.wall

/**
 * The default authState of 0 equals SHOW_AUTH_PERMISSION_DIALOG.
 */
data class AuthCode(var ip: String, var authState: Int = 0, var phoneName: String? = null, var phoneUid: String? = null, var authCode: String? = null, var timeOut: Int = 0) {
    companion object {
        const val SHOW_AUTH_PERMISSION_DIALOG = 0//需要用对方墙授权
        const val SHOW_AUTH_VERIFICATION_CODE_DIALOG = 1//要授权码
        const val NO_AUTH = -1//权限存在
    }

    override fun toString(): String {
        return "AuthCode(ip='$ip', authState=$authState, phoneName=$phoneName, phoneUid=$phoneUid, authCode=$authCode, timeOut=$timeOut)"
    }
}
