/*
 * Lists intro pages in a RecyclerView, where each row plays a looping silent-failing video from a
 * raw resource above a title and description. onCreateViewHolder inflates one ItemIntroBinding per
 * holder, and onBindViewHolder passes the item at that position to the holder's bind method.
 * Colors come from ConfigProvider on each bind, so a changed config shows on the next rebind.
 */
package tech.selrilin.sunrent.ui.intro

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.sunrent.App
import tech.selrilin.sunrent.databinding.ItemIntroBinding
import tech.selrilin.sunrent.ui.uimodels.UIIntro
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.base.BaseRecyclerViewAdapter

class AdapterIntro : BaseRecyclerViewAdapter<UIIntro, AdapterIntro.ViewHolderIntroNormal>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderIntroNormal {
        return ViewHolderIntroNormal(
            ItemIntroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderIntroNormal, position: Int) {
        // The cast assumes every item in data is a UIIntro; any other element throws
        // ClassCastException here.
        holder.bind(data[position] as UIIntro)
    }

    inner class ViewHolderIntroNormal(val binding: ItemIntroBinding)
        : RecyclerView.ViewHolder(binding.root) {
        var pm: MediaPlayer? = null
        fun bind(uiIntro: UIIntro) {
            // The video view draws as a surface, and setting it on top keeps its surface above the
            // window rather than hidden behind it.
            binding.imageIv.setZOrderOnTop(true)
            val sourceId = uiIntro.drawableId
            // The id in drawableId is read as a raw resource id of this package, so it must point
            // to a playable media file.
            val url = "android.resource://${App.INSTANCE.packageName}/$sourceId"
            binding.imageIv.setVideoURI(Uri.parse(url))
            // Playback waits for preparation, then starts 100 ms into the clip and loops until the
            // view is released.
            binding.imageIv.setOnPreparedListener {
                pm = it
                binding.imageIv.seekTo(100)
                it.isLooping = true
                binding.imageIv.start()
            }
            // Swallow playback errors so no error dialog is shown
            binding.imageIv.setOnErrorListener { _, _, _ ->
                true
            }
            binding.descTv.text = uiIntro.desc
            binding.titleTv.text = uiIntro.title
            val config = ConfigProvider.provideConfig()
            binding.titleTv.setTextColor(config.textColor1)
            binding.descTv.setTextColor(config.textColor2)
        }

    }
}
