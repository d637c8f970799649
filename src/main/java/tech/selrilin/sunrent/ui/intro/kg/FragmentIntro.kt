/*
 * Shows one intro page as a looping video whose UIIntro arrives in the fragment arguments under
 * FRAGMENT_INTRO, set by ActivityIntroKg's adapter.
 */
package tech.selrilin.sunrent.ui.intro.kg

import android.net.Uri
import android.os.Bundle
import android.view.View

import tech.selrilin.sunrent.App
import tech.selrilin.sunrent.databinding.FragmentIntroBinding
import tech.selrilin.sunrent.ui.base.FragmentBase
import tech.selrilin.sunrent.ui.uimodels.UIIntro

class FragmentIntro : FragmentBase<FragmentIntroBinding>(FragmentIntroBinding::inflate) {
    companion object {
        const val FRAGMENT_INTRO = "FRAGMENT_INTRO"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Anything missing or of another type becomes null, and then no video is set up.
        val intro = arguments?.getSerializable(FRAGMENT_INTRO).let {
            if (it is UIIntro) it
            else null
        }
        intro?.let {
            val url = "android.resource://${App.INSTANCE.packageName}/${it.drawableId}"
            binding.introVv.setVideoURI(Uri.parse(url))
            binding.introVv.setOnPreparedListener { player ->
                val videoRatio = player.videoWidth.toFloat() / player.videoHeight
                val viewRatio = binding.introVv.width.toFloat() / binding.introVv.height
                val ratio = videoRatio / viewRatio
                // Scale the view so the video fills it without distortion
                if (ratio >= 1f) binding.introVv.scaleX = ratio
                else binding.introVv.scaleY = 1f / ratio

                // Playback starts 100 ms into the clip and loops.
                binding.introVv.seekTo(100)
                player.isLooping = true
                binding.introVv.start()
            }
        }
    }
    
}
