/*
 * Lets the user pick a shape fill color from a paged horizontal list of swatches or from a color
 * wheel dialog. Every pick is written to the view model's currentBackgroundColor and sent to the
 * listener straight away as a preview. The post button copies the current color into
 * initShapeColor, and dismiss then reports that value, so cancelling reports the color the dialog
 * opened with.
 */
package com.brareto.wallpaper.ui.dialog

import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectShapeColorBinding
import com.brareto.wallpaper.databinding.WallpaperItemBackgroundBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.font.style.FillColorDialog
import com.brareto.wallpaper.vm.BackgroundViewModel

/**
 * solidColor seeds the view model's selection and is the value dismiss reports unless post
 * confirms another.
 */
class SelectShapeColorDialog(private val solidColor: Int) : BaseHeightDialog<WallpaperDlgSelectShapeColorBinding>() {

	private var changeListener: OnChangeColorListener? = null

	fun setChangeListener(listener: OnChangeColorListener?) {
		this.changeListener = listener
	}

	override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_shape_color

	private val viewModel: BackgroundViewModel by viewModels()

	/**
	 * Only the post button changes this.
	 */
	private var initShapeColor: Int = solidColor

	/**
	 * The adapter pages Int colors from viewModel.resultPageData, and diffItems is given the color
	 * value itself.
	 */
	private val pageAdapter by lazy {
		object : PagingDataBindingAdapter<Int, WallpaperItemBackgroundBinding>(
			this@SelectShapeColorDialog,
			R.layout.wallpaper_item_background,
			diffItems { it },
			viewModel.resultPageData
		) {
			override fun onBind(
				holder: BindingViewHolder<out WallpaperItemBackgroundBinding>,
				position: Int,
				item: Int?
			) {
				with(holder.binding) {
					vm = viewModel
					lifecycleOwner = this@SelectShapeColorDialog
					// A null item gets no swatch and no click handler.
					item?.let {
						bean = it
						val backcolorDrawable = GradientDrawable()
						// A large radius draws the swatch with round ends.
						backcolorDrawable.cornerRadius = 100f
						backcolorDrawable.setColor(it)
						colorItem.background = backcolorDrawable
						// A tap only previews the color; initShapeColor stays unchanged until
						// post.
						root.onClick {
							viewModel.currentBackgroundColor.value = item
							changeListener?.onChangeColor(item)
						}
					}
				}
			}
		}
	}

	override fun bindView() {
		super.bindView()
		with(binding) {
			rvColor.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
			rvColor.adapter = pageAdapter
			// Seeding here makes post and the color wheel start from the incoming color.
			viewModel.currentBackgroundColor.value = solidColor
			cancel.onClick {
				dismiss()
			}
			post.onClick {
				viewModel.currentBackgroundColor.value?.run {
					initShapeColor = this
				}
				dismiss()
			}
			ivColorWheel.onClick {
				showColorWheel()
			}
			ivColorPicker.onClick {
				pickerColor()
			}
		}
	}

	private fun pickerColor() {
		binding.ivColorPicker.isSelected = !binding.ivColorPicker.isSelected
		if (binding.ivColorPicker.isSelected) {

		}
	}

	private fun showColorWheel() {
		// The wheel opens only while attached to an activity and while a color is selected, and it
		// starts from that color.
		this@SelectShapeColorDialog.activity?.run {
			viewModel.currentBackgroundColor.value?.run {
				FillColorDialog.getInstance(this) { color ->
					viewModel.currentBackgroundColor.value = color
					// Wheel picks follow the same preview path as list taps.
					changeListener?.onChangeColor(color)
				}.show(supportFragmentManager, "palette")
			}
		}

	}

	// Reports the last confirmed color, reverting any unconfirmed preview.
	override fun dismiss() {
		changeListener?.onChangeColor(initShapeColor)
		super.dismiss()
	}

	/**
	 * The listener is called once per preview and once more on dismiss.
	 */
	interface OnChangeColorListener {
		fun onChangeColor(color: Int)
	}
}
