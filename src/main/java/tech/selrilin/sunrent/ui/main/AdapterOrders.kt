/*
 * Shows orders as a list of clickable text rows and keeps one row highlighted. Each bind reads its
 * colors from ConfigProvider. A row whose orderId is -1 gets its own fixed colors, and every other
 * row is colored by whether its position equals rowIndex. A click on any row other than -1 stores
 * that position and redraws the whole list, and every click is passed to actionProcessor as
 * ActionsChooseOrderClick. Before the first click, defaultOrderId and isInit let one matching row
 * be highlighted once.
 */
package tech.selrilin.sunrent.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import tech.selrilin.sunrent.databinding.ItemOrderLayoutBinding
import tech.selrilin.sunrent.domain.models.AppConfig
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.ui.uimodels.UIOrder
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.base.ActionProcessor
import tech.selrilin.sunrent.utils.base.BaseRecyclerViewAdapter

class AdapterOrders :
    BaseRecyclerViewAdapter<UIOrder, AdapterOrders.ViewHolderOrder>() {

    /**
     * Order id to highlight before the user picks a row; null turns the initial highlight off.
     */
    var defaultOrderId:Int? = null
    /**
     * Cleared by the first bind that highlights defaultOrderId, so that highlight is applied once;
     * setting it back to true allows it again.
     */
    var isInit = true
    /**
     * Adapter position chosen by the last click, or -1 while nothing has been chosen; bind
     * compares it with each row's position.
     */
    private var rowIndex = -1

    /**
     * The default processor ignores every action, so callers replace it to receive clicks.
     */
    var actionProcessor: ActionProcessor<ActionsChooseOrder> =
        ActionProcessor {

        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOrder {
        return ViewHolderOrder(
            ItemOrderLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolderOrder, position: Int) {
        holder.bind(
            data[position],
            actionProcessor,
            position
        )
    }


    inner class ViewHolderOrder(private val binding: ItemOrderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            uiOrder: UIOrder,
            actionProcessor: ActionProcessor<ActionsChooseOrder>,
            position: Int
        ) {
            val config: AppConfig = ConfigProvider.provideConfig()
            binding.root.setText(uiOrder.carGosnomer)

            // A -1 row always gets color1 with textColor3 and is skipped by both rowIndex checks,
            // so it is never marked as selected.
            if (data[position].orderId == -1) {
                binding.root.background.changeTintColor(config.color1)
                binding.root.setTextColor(config.textColor3)
            }

            binding.root.setOnClickListener {
                if (data[position].orderId != -1) {
                    rowIndex = position
                    // The whole list is refreshed because the previously selected row must also go
                    // back to color4.
                    notifyDataSetChanged()
                }
                actionProcessor.proceed(ActionsChooseOrderClick(uiOrder))
            }


            val wrapDrawable = DrawableCompat.wrap(binding.root.background)

            if (data[position].orderId != -1) {

                if (rowIndex == position) {
                    binding.root.background.changeTintColor(config.color2)
                    binding.root.setTextColor(config.textColor3)
                } else {
                    binding.root.background.changeTintColor(config.color4)
                    binding.root.setTextColor(config.textColor2)
                }
            }

            val id = data[position].orderId
            // This runs after the rowIndex coloring, so it overrides it. For example, with
            // defaultOrderId 7 the row whose orderId is 7 gets color2 on its first bind. rowIndex
            // is not changed here, so a later rebind paints that row color4 unless it has been
            // clicked.
            if (defaultOrderId != null && id == defaultOrderId && isInit) {
                binding.root.background.changeTintColor(config.color2)
                binding.root.setTextColor(config.textColor3)
                isInit = false
            }

        }
    }
}
