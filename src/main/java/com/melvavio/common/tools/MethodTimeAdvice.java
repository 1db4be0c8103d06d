/*
 * Wraps each intercepted method call in a StopWatch. It logs the target class, the method name and
 * the parameter type names at info level when the call takes more than 10 milliseconds. The
 * wrapped call's result is returned unchanged, and an exception from the call propagates without
 * being timed or logged.
 */
package com.melvavio.common.tools;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * spring拦截器，获取方法单次执行时间，超过10毫秒时输出
 * 
 * 
 */
public class MethodTimeAdvice implements MethodInterceptor {
	protected final Log log = LogFactory.getLog(MethodTimeAdvice.class);

	public Object invoke(MethodInvocation invocation) throws Throwable {
		StopWatch stopWatch = new StopWatch();
		// A timing failure is printed and swallowed so that it never blocks the real call.
		try {
			stopWatch.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs the intercepted method; if it throws, none of the steps below run.
		Object obj = invocation.proceed();
		try {
			stopWatch.stop();
			Class<?>[] paramClzs = invocation.getMethod().getParameterTypes();
			// Only the parameters' simple type names are logged, never the argument values.
			String[] paramObjs = new String[paramClzs.length];
			for (int i = 0; i < paramClzs.length; i++) {
				paramObjs[i] = paramClzs[i].getSimpleName();
			}

			long methodTime = stopWatch.getTime();
			// The test is strictly greater than 10 ms, so a call of exactly 10 ms is not logged.
			if (methodTime > 10) {
				log.info("Take Times : " + methodTime + " ms [" + invocation.getThis().getClass().getName() + "."
						+ invocation.getMethod().getName() + "(" + StringUtils.join(paramObjs, ",") + ")] ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return obj;
	}
}
