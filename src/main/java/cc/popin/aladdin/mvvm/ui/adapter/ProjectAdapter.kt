/*
 * Binds ProjectResponse items into a list that has one row layout. Each row shows the title and
 * type after filterHtml, plus a rounded thumbnail that Glide loads either from a URL or from the
 * app's assets. The row icon is a bundled drawable chosen by matching the item's package name, and
 * the item's icon_url is used when no package matches. The constructor applies the list animation
 * mode stored in SettingUtil and registers the single view type, so convert only binds rows of
 * itemTypeProject.
 */
package cc.popin.aladdin.mvvm.ui.adapter

import android.widget.ImageView

import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.mvvm.app.ext.setAdapterAnimation
import cc.popin.aladdin.mvvm.data.model.bean.ProjectResponse

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import common.filterHtml
import config.SettingUtil

import me.jessyan.autosize.utils.AutoSizeUtils


class ProjectAdapter(data: MutableList<ProjectResponse>) :
    BaseDelegateMultiAdapter<ProjectResponse, BaseViewHolder>(data){

    /**
     * View type id that the delegate returns for every position and that is registered with the
     * item_project layout; convert's when branch matches it.
     */
    private val itemTypeProject = 1
    /**
     * Package name constants that convert compares with item.pkg to choose a bundled icon
     * drawable.
     */
    private val youtubePackage = "cc.popin.aladdin.youtubeleanback"
    private val amazonPackage = "com.amazon.amazonvideo.livingroom"
    private val clockPackage = "cc.popin.aladdin.movingclock"
    private val deepPackage = "cc.popin.aladdin.deep"
    private val unextPackage = "jp.unext.aladdin.player"
    private val netflixPackage = "com.netflix.mediaclient"
    private val landskipPackage = "cc.popin.aladdin.landskip"
    private val huluPackage = "jp.happyon.android"
    private val aquariumPackage = "cc.popin.aladdin.aquarium"
    private val lightPackage = "cc.popin.aladdin.light"
    private val abemaPackage = "tv.abema"
    private val fitnessPackage = "cc.popin.aladdin.fitness"


    init {
        // Starts with the animation mode saved in settings; ProjectChildFragment applies it again
        // whenever the shared animation mode changes.
        setAdapterAnimation(this, SettingUtil.getListMode())

        // Every item uses the project layout
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ProjectResponse>() {
            override fun getItemType(data: List<ProjectResponse>, position: Int): Int {
                return itemTypeProject
            }
        })

        // Registers item_project under the same type id that getItemType returns, which ties every
        // position to that layout.
        getMultiTypeDelegate()
            ?.addItemType(itemTypeProject, R.layout.item_project)
    }

    override fun convert(holder: BaseViewHolder, item: ProjectResponse) {
        // Only the one registered type has a branch, so a holder of any other type would get
        // nothing bound.
        when(holder.getItemViewType()){
            itemTypeProject -> {
                holder.setText(
                    R.id.item_project_title,
                    item.title.filterHtml()
                )
                holder.setText(
                    R.id.item_project_type,
                    item.type.filterHtml()
                )
                // An empty thumbnail starts no image load and clears this view.
                if (item.thumbnail.isNotEmpty()){
                    var loadSource = item.thumbnail
                    if (!item.thumbnail.startsWith("http")){
                        loadSource = "file:///android_asset/${item.thumbnail}"
                    }
                    // RoundedCorners gets 5 dp converted to pixels for the current screen.
                    Glide.with(context)
                        .load(loadSource)
                        .transform(RoundedCorners(AutoSizeUtils.dp2px(context,5f)))
                        .into(holder.getView<ImageView>(R.id.item_project_imageview))
                } else {
                    val imageView = holder.getView<ImageView>(R.id.item_project_imageview)
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // older thumbnail cannot arrive on this row; the drawable is then removed as
                    // well.
                    Glide.with(context).clear(imageView)
                    imageView.setImageDrawable(null)
                }
                // Maps the item's package name to a local drawable id, with -1 standing for a
                // package not in the list.
                val resourceId:Int = when(item.pkg){
                    youtubePackage -> R.drawable.icon_widget_youtube
                    fitnessPackage -> R.drawable.icon_widget_fitness
                    amazonPackage -> R.drawable.icon_widget_amazon
                    clockPackage -> R.drawable.icon_widget_clock
                    deepPackage -> R.drawable.icon_widget_deep
                    unextPackage -> R.drawable.icon_widget_unext
                    netflixPackage -> R.drawable.icon_widget_netflix
                    landskipPackage -> R.drawable.icon_widget_landskip
                    huluPackage -> R.drawable.icon_widget_hulu
                    aquariumPackage -> R.drawable.icon_widget_aquarium
                    lightPackage -> R.drawable.icon_widget_light
                    abemaPackage -> R.drawable.icon_widget_abema
                    else -> -1
                }
                // Unmatched packages load icon_url remotely, while matched ones load the resource
                // id, also through Glide, into the same icon view.
                if (resourceId == -1){
                    Glide.with(context).load(item.icon_url).into(holder.getView<ImageView>(R.id.item_project_icon))
                }else{
                    Glide.with(context).load(resourceId).into(holder.getView<ImageView>(R.id.item_project_icon))
                }

            }
        }
    }

}
