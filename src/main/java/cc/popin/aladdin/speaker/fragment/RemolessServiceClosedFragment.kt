/*
 * Builds a screen whose main text mixes three string resources, and makes the middle one a
 * tappable web link. onCreateView inflates the data-bound layout, creates the helper, and builds
 * this text before it returns the root view, so the text is ready the first time the screen is
 * shown.
 */
package cc.popin.aladdin.speaker.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cc.popin.aladdin.assistant.BaseFragment
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.FragmentRemolessServiceClosedBinding
import java.util.Locale

class RemolessServiceClosedFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentRemolessServiceClosedBinding

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remoless_service_closed, container, false)
        helper = createHelper()

        initDetailText()

        return binding.root
    }

    override fun lazyLoad() {
    }

    private fun initDetailText() {
        binding.compensateItemText.let {
            // Without this movement method the link is styled but tapping it does nothing.
            it.movementMethod = LinkMovementMethod.getInstance()
            val sb = SpannableStringBuilder()
            sb.append(getString(R.string.remoless_service_closed_apply_compensation_detail_1))
            val urlSpan = URLSpan("https://www.vendor.example/blogs/news/remoless-termination")
            // The start is taken before the optional space, so the span also covers both spaces;
            // if part one has 20 characters, the link starts at index 20.
            val start = sb.length
            val language = Locale.getDefault().language
            // English text needs spaces around the linked part
            if (language.startsWith("en")) {
                sb.append(" ")
            }
            sb.append(getString(R.string.remoless_service_closed_apply_compensation_detail_2))
            if (language.startsWith("en")) {
                sb.append(" ")
            }
            // With an exclusive end, part three, appended right after, stays outside the link.
            sb.setSpan(urlSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(getString(R.string.remoless_service_closed_apply_compensation_detail_3))

            it.text = SpannedString(sb)
        }
    }
}
