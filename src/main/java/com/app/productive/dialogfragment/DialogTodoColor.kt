package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.productive.R
import com.app.productive.adapter.TodoColorAdapter
import com.app.productive.databinding.DialogTodoColorBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick

class DialogTodoColor : DialogFragment() {

    lateinit var binding: DialogTodoColorBinding
    lateinit var todoColorAdapter: TodoColorAdapter
    /**
     * Set only by getDialogTodoColor; reading it earlier throws, which the callback check in
     * onViewCreated guards against.
     */
    private lateinit var selectedColor: String
    private lateinit var myCallback:(String) -> Unit

    companion object{
        /**
         * Holds the most recently built instance; each call replaces it.
         */
        private var dialogTodoColor:DialogTodoColor?=null
        fun getDialogTodoColor(mSelectedColor: String, mCallback:(String) -> Unit): DialogTodoColor? {
            dialogTodoColor= DialogTodoColor()
            dialogTodoColor?.myCallback=mCallback
            dialogTodoColor?.selectedColor=mSelectedColor
            return dialogTodoColor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleDialogWrapContent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=DialogTodoColorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has no callback or colour to work with, so it is closed.
        if (!::myCallback.isInitialized) {
            dismiss()
            return
        }
        initData()
    }

    private fun initData(){
        // The adapter reports a chosen item by its name string, which goes to the callback
        // unchanged before the dialog closes.
        todoColorAdapter= TodoColorAdapter(selectedColor,object : OnRecyclerViewItemClick {
            override fun onItemClick(name: String) {
                myCallback(name)
                dismiss()
            }
        })
        binding.recyclerViewTodoColor.adapter=todoColorAdapter

    }

}
