package com.app.productive.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.productive.R
import com.app.productive.adapter.TodoGroupListAdapter
import com.app.productive.base.BaseBottomSheetDialogFragment
import com.app.productive.databinding.BottomsheetTodoGroupBinding
import com.app.productive.interfaces.OnRecyclerViewItemClick
import com.app.productive.model.TodoGroup
import java.util.ArrayList

class BottomSheetTodoGroup : BaseBottomSheetDialogFragment(false), View.OnClickListener {

    lateinit var binding: BottomsheetTodoGroupBinding
    /**
     * Set only by the factory. A sheet built any other way has no callback, so the isInitialized
     * guards turn each action into a plain dismiss.
     */
    private lateinit var myCallback: (isMoveToNewData: Int, groupName: String) -> Unit
    lateinit var todoGroupListAdapter: TodoGroupListAdapter
    /**
     * Holds the adapter's data: the factory's copy of the passed groups, minus the last one.
     */
    var groupList = arrayListOf<TodoGroup>()

    companion object {
        private var bottomSheetTodoGroup: BottomSheetTodoGroup? = null
        fun getBottomSheetTodoGroup(
            mGroupList: ArrayList<TodoGroup>,
            mCallback: (isMoveToNewData: Int, groupName: String) -> Unit
        ): BottomSheetTodoGroup? {
            bottomSheetTodoGroup = BottomSheetTodoGroup()
            bottomSheetTodoGroup?.myCallback = mCallback
            // The entries are copied into a separate list, so later additions to or removals from
            // mGroupList do not change groupList. With an empty list, the removeLast below throws
            // NoSuchElementException.
            bottomSheetTodoGroup?.groupList?.addAll(mGroupList)
            // The last entry of the passed list is left out of the sheet
            bottomSheetTodoGroup?.groupList?.removeLast()
            return bottomSheetTodoGroup
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.styleBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetTodoGroupBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setListener()
    }

    private fun initData() {
        setGroupListRecyclerView()
    }

    private fun setGroupListRecyclerView() {

        todoGroupListAdapter = TodoGroupListAdapter(
            groupList,
            onRecyclerViewItemClick = object : OnRecyclerViewItemClick {
                override fun onItemClick(itemName: String) {
                    // Code 3 carries the tapped group's name; codes 1 and 2 send an empty string.
                    if (::myCallback.isInitialized) myCallback(3, itemName)
                    dismiss()
                }
            }
        )
        binding.recyclerViewTodoGroupList.adapter = todoGroupListAdapter

    }

    private fun setListener() {
        binding.imageViewBackTodoGroup.setOnClickListener(this)
        binding.textViewNewGroupTodoGroup.setOnClickListener(this)
        binding.constraintLayoutGroupMGTTodoGroup.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.imageViewBackTodoGroup -> {
                dismiss()
            }

            R.id.textViewNewGroupTodoGroup -> {
                if (::myCallback.isInitialized) myCallback(1, "")
                dismiss()
            }

            R.id.constraintLayoutGroupMGTTodoGroup -> {
                if (::myCallback.isInitialized) myCallback(2, "")
                dismiss()
            }

        }
    }
}
