/*
 * Singleton implementing Function0 whose invoke body is empty, returning Unit.
 */
package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TodoFragmentTodoEditNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
