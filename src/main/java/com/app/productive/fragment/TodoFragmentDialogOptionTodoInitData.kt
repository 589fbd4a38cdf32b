package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Callback that reloads the fragment's data by calling initData each time it is invoked.
 */
internal class TodoFragmentDialogOptionTodoInitData(private val fragment: TodoFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.initData()
    }
}
