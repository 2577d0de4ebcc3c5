// Stand-in for the retry interceptor base class of ByteDance's ad SDK (its Gecko preload
// pipeline), under the SDK's renamed name. Written from the callers in
// com/bytedance/sdk/openadsdk/preload/geckox/d only.
package com.bytedance.sdk.openadsdk.preload.b;

/**
 * A pipeline step that may be tried again: b() gives the value for the next attempt, made from
 * the input; a(Throwable) says whether a failed attempt is tried again.
 */
public abstract class k_2 {

    /**
     * The value handed to this step.
     */
    private Object a;

    public k_2() {
    }

    /**
     * Hands this step its input.
     */
    public void setInput(Object input) {
        this.a = input;
    }

    /**
     * The input handed to this step.
     */
    public Object g() {
        return a;
    }

    /**
     * The value for the next attempt.
     */
    public abstract Object b();

    /**
     * Whether to try again after the given failure.
     */
    public abstract boolean a(Throwable e);
}
