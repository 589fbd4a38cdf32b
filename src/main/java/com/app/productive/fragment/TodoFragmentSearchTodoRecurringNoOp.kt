/*
 * Shared zero-argument callback holding no state, so invoke simply returns Unit.
 */
package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TodoFragmentSearchTodoRecurringNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
