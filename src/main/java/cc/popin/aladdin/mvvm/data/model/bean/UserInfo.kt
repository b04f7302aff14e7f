package cc.popin.aladdin.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述　: 用户信息实体类
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class UserInfo(//这是个data类 不要添加其他属性
    var admin: Boolean = false,
    var chapterTops: List<String> = emptyList(),
    var collectIds: MutableList<String> = ArrayList(),
    var email: String = "",
    var icon: String = "",
    var id: String = "",
    var nickname: String = "",
    var password: String = "",
    var token: String = "",
    var type: Int = 0,
    var username: String = ""
) : Parcelable
