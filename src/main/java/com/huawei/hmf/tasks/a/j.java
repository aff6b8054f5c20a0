/*
 * Runs a Callable on a thread pool and exposes its outcome as the i task held by a
 * TaskCompletionSource. The pool job stores either the returned value or the thrown exception,
 * wakes threads waiting on the task's lock and runs its queued handlers through h(). If the pool
 * refuses the job, the refusal exception fails the task before it is returned. a_2 is a listener
 * that releases a one-shot latch on success or failure.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public final class j {
    // Runs the callable on the executor and completes the returned task with its result or exception.
    public static i a(ThreadPoolExecutor threadPoolExecutor, final Callable callable) {
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            threadPoolExecutor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        Object call = callable.call();
                        i taskImpl = taskCompletionSource.a;
                        synchronized (taskImpl.a) {
                            // Only the first completion counts; once b is true, later results or
                            // exceptions are ignored.
                            if (!taskImpl.b) {
                                taskImpl.b = true;
                                taskImpl.c = call;
                                // Wakes any thread waiting on the task's lock for completion.
                                taskImpl.a.notifyAll();
                                // Handlers run with the lock still held and after b is set, so
                                // they see the final state.
                                taskImpl.h();
                            }
                        }
                    } catch (Exception e) {
                        i taskImpl2 = taskCompletionSource.a;
                        synchronized (taskImpl2.a) {
                            if (!taskImpl2.b) {
                                taskImpl2.b = true;
                                taskImpl2.d = e;
                                taskImpl2.a.notifyAll();
                                taskImpl2.h();
                            }
                        }
                    }
                }
            });
        } catch (Exception exc) {
            i taskImpl = taskCompletionSource.a;
            synchronized (taskImpl.a) {
                if (!taskImpl.b) {
                    taskImpl.b = true;
                    taskImpl.d = exc;
                    taskImpl.a.notifyAll();
                    taskImpl.h();
                }
            }
        }
        return taskCompletionSource.a;
    }

    public static final class a_2<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
        /**
         * Count of one: the first success or failure releases every thread waiting on the latch;
         * further calls change nothing.
         */
        public final CountDownLatch a = new CountDownLatch(1);

        @Override // com.huawei.hmf.tasks.OnFailureListener
        public final void onFailure(Exception exc) {
            this.a.countDown();
        }

        @Override // com.huawei.hmf.tasks.OnSuccessListener
        public final void onSuccess(TResult tresult) {
            this.a.countDown();
        }
    }
}
