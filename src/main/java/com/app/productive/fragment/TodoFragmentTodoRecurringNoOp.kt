/*
 * Zero-argument callback object with no fields; each invoke call does nothing.
 */
package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TodoFragmentTodoRecurringNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
