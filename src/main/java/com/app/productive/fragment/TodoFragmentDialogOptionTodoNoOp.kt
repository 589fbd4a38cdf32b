/*
 * Single shared zero-argument callback whose invoke does nothing and returns Unit.
 */
package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TodoFragmentDialogOptionTodoNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
