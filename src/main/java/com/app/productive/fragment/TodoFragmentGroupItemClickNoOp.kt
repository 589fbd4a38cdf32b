/*
 * Stateless singleton callback; calling invoke has no effect and returns Unit.
 */
package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TodoFragmentGroupItemClickNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
