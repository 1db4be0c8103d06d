package com.melvavio.common.tools.log4jtool.mdc;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

//cxf interceptor for set thread info in MDC
public class MDCCxfInterceptor extends AbstractPhaseInterceptor<Message> {
    /**
     * Registered in the RECEIVE phase so the thread info is in MDC before later interceptors and
     * service code log.
     */
    public MDCCxfInterceptor() { super(Phase.RECEIVE); }

    @Override
    public void handleMessage(Message message) throws Fault {
        //Thread ID
        MDCProcessUtil.doThreadPrepare();
    }
}
