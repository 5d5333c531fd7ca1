/*
 * Adapts a Kotlin Function1 into a LiveData Observer: onChanged passes each value to the function
 * and discards its Unit result. equals and hashCode are based on the wrapped function, so two
 * wrappers around the same function are equal, including wherever observers are compared or
 * hashed.
 */
package app.deviceinfo.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    public final boolean equals(Object object) {
        // Matches any object that is both an Observer and a FunctionAdapter, not only this class.
        // The delegates are compared with Intrinsics.areEqual, which treats two nulls as equal.
        return object instanceof Observer && object instanceof FunctionAdapter
                && Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    public int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
