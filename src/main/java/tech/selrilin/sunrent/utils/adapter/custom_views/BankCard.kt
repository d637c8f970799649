/*
 * Form item that draws one bank card tile from LayoutBankCardBinding. An id equal to ADD_CARD
 * gives an "add card" tile with a dashed border and label. Otherwise, main == 1 gives a stroked,
 * filled shape, and any other value gives a tinted background. Both card variants show the masked
 * card number and an image chosen from that number. The colors are fixed at construction;
 * cardNumber can change later and appears once refresh runs.
 */
package tech.selrilin.sunrent.utils.adapter.custom_views

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.LayoutBankCardBinding
import tech.selrilin.sunrent.extensions.convertDpToPx
import tech.selrilin.sunrent.extensions.getBankCardRes
import tech.selrilin.sunrent.extensions.hideCardNumber
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.utils.adapter.BaseItem

class BankCard(
    id: Int,
    _main: Int = 0,
    _cardNumber: String = "",
    private val borderColor: Int = 0,
    private val backColor: Int = 0,
    private val textColor: Int = 0,
    private val addCard: String = "",
) : BaseItem(id, Types.BANK_CARD) {

    companion object {
        const val ADD_CARD = -1
        const val STROKE = 3
    }

    private var binding: LayoutBankCardBinding? = null
    var cardImage: Int? = null

    var main: Int = _main
        private set

    /**
     * Changing this updates nothing on screen until refresh is called.
     */
    var cardNumber: String = _cardNumber

    override val view: View?
        get() = binding?.root

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = LayoutBankCardBinding.inflate(layoutInflater, viewGroup, false)
        // refresh runs after the binding is assigned, because every call in it is null-guarded and
        // would do nothing before that.
        refresh()
        return binding!!.root
    }

    override fun refresh() {
        // The text color is applied first for every variant; the card branches set it again.
        binding?.cardNumber?.setTextColor(textColor)

        // Add-card tile: the stroke is 2dp wide, drawn as 8dp dashes separated by 7dp gaps.
        if (id == ADD_CARD) {
            binding?.root?.setBackgroundResource(R.drawable.add_card)

            (binding?.root?.background as GradientDrawable).setStroke(
                convertDpToPx(2).toInt(),
                borderColor,
                convertDpToPx(8),
                convertDpToPx(7)
            )

            binding?.addCard?.text = addCard
            binding?.addCard?.setTextColor(textColor)

            binding?.addCard?.visible()
        } else {
            // Only main == 1 counts as the main card; 0 or any other value takes the non-main
            // branch.
            if (main == 1) {
                binding?.root?.setBackgroundResource(R.drawable.shape_with_stroke)

                (binding?.root?.background as GradientDrawable).apply {
                    // The stroke and fill are set on the drawable just loaded as the background,
                    // so they take effect only after setBackgroundResource.
                    setStroke(
                        convertDpToPx(2).toInt(),
                        borderColor
                    )
                    setColor(backColor)
                }

                binding?.cardNumber?.text = cardNumber.hideCardNumber()
                binding?.cardNumber?.setTextColor(textColor)

                binding?.imageView?.setImageResource(cardNumber.getBankCardRes())
            } else {
                binding?.root?.setBackgroundResource(R.drawable.not_main_card)
                // The non-main background is colored through a tint instead of by editing the
                // drawable.
                binding?.root?.backgroundTintList = ColorStateList.valueOf(backColor)

                binding?.cardNumber?.text = cardNumber.hideCardNumber()
                binding?.cardNumber?.setTextColor(textColor)

                binding?.imageView?.setImageResource(cardNumber.getBankCardRes())
            }
        }
    }
}
