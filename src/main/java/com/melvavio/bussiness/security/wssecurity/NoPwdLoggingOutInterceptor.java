/*
 * Outbound CXF interceptor that logs each outgoing body, with card number elements masked, once
 * the body has been fully written. In the PRE_STREAM phase it wraps the message's output stream in
 * a CacheAndWriteOutputStream, which passes bytes on to the original stream while keeping a copy.
 * The inner LoggingCallback builds the log record when that stream closes, then restores the
 * original stream on the message. Wrapping happens only when the CXF java.util.logging logger has
 * INFO enabled or a writer was given. The text itself is written through the SLF4J logger.
 */
package com.melvavio.bussiness.security.wssecurity;

import com.melvavio.common.tools.Tools;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.cxf.common.logging.LogUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.interceptor.LoggingMessage;
import org.apache.cxf.io.CacheAndWriteOutputStream;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.io.CachedOutputStreamCallback;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.slf4j.LoggerFactory;

public class NoPwdLoggingOutInterceptor
        extends AbstractPhaseInterceptor<Message> {

    private static final Logger LOG = LogUtils.getL7dLogger(NoPwdLoggingOutInterceptor.class);
    final org.slf4j.Logger logger = LoggerFactory.getLogger(NoPwdLoggingOutInterceptor.class);
    /**
     * Maximum number of cached bytes copied into the log, 102400 by default.
     */
    private int limit = 1 * 100 * 1024;
    private PrintWriter writer;

    /**
     * Per-thread guard counter. While it is above zero, onClose returns at once, so a nested close
     * on the same thread does not log twice.
     */
    private ThreadLocal<Integer> logEntryCnt = new ThreadLocal<Integer>();


    public NoPwdLoggingOutInterceptor(String phase) {
        super(phase);
        addBefore(NoPwdLoggingOutInterceptor.class.getName());
    }

    public NoPwdLoggingOutInterceptor() {
        // Defaults to PRE_STREAM so the stream is wrapped before anything writes the body.
        this(Phase.PRE_STREAM);

    }

    public NoPwdLoggingOutInterceptor(int lim) {
        this();
        this.limit = lim;
    }

    /**
     * Create a logging interceptor; a non-null writer enables logging
     * even when the INFO level is off.
     *
     * @param w the PrintWriter to keep
     */
    public NoPwdLoggingOutInterceptor(PrintWriter w) {
        this();
        this.writer = w;
    }

    public void setLimit(int l) {this.limit = l;}
    public int getLimit() { return limit; }

    public void handleMessage(Message message) throws Fault {
        OutputStream os = message.getContent(OutputStream.class);
        // Without an output stream there is nothing to capture, so the message is left untouched.
        if (os == null) {
            return;
        }
        // Skips the caching wrapper unless the CXF logger is at INFO or a writer was supplied, so
        // nothing is cached when nothing would be logged.
        if (!LOG.isLoggable(Level.INFO) && writer == null) {
            return;
        }

        // Write the output while caching it for the log message
        CacheAndWriteOutputStream newOut = new CacheAndWriteOutputStream(os);
        message.setContent(OutputStream.class, newOut);
        // The callback keeps the original stream so it can put it back after logging.
        newOut.registerCallback(new LoggingCallback(message, os));
    }

    /**
     * This call back is used to log the message once it has been fully written
     */
    class LoggingCallback implements CachedOutputStreamCallback {

        private final Message message;
        private final OutputStream origStream;

        public LoggingCallback(final Message msg, final OutputStream os) {
            this.message = msg;
            this.origStream = os;
        }

        @Override
        public void onFlush(CachedOutputStream cos) {

        }

        @Override
        public void onClose(CachedOutputStream cos) {
            // Recreates the guard if the field was cleared. A thread's first call finds no value
            // and starts the count at 0.
            if (logEntryCnt == null) {
                logEntryCnt = new ThreadLocal<Integer>();
                logEntryCnt.set(new Integer(0));
            }

            if (logEntryCnt.get() == null) {
                logEntryCnt.set(new Integer(0));
            }

            // A positive count means this close was reached during the reset below on the same
            // thread, so it is skipped.
            if (logEntryCnt.get() > 0) {
                return;
            }
            LoggingMessage buffer
                    = new LoggingMessage("Outbound Message\n---------------------------", LoggingMessage.nextId());

            String encoding = (String)message.get(Message.ENCODING);

            if (encoding != null) {
                buffer.getEncoding().append(encoding);
            }
            String address = (String)message.get(Message.ENDPOINT_ADDRESS);
            if (address != null) {
                buffer.getAddress().append(address);
            }

            String ct = (String)message.get(Message.CONTENT_TYPE);

            if (ct != null) {
                buffer.getContentType().append(ct);
            }
            Object headers = message.get(Message.PROTOCOL_HEADERS);

            if (headers != null) {
                buffer.getHeader().append(headers);
            }
            // Whether the body stayed in memory or went to a temporary file, a body larger than
            // limit is flagged as truncated. The file path is added only in the temporary-file
            // case.
            if (cos.getTempFile() == null) {
                //cached in memory
                if (cos.size() > limit) {
                    buffer.getMessage().append( "(message truncated to " + limit + " bytes)\n");
                }
            } else {
                //large thing on disk...
                buffer.getMessage().append("Outbound Message (saved to tmp file):\n");
                buffer.getMessage().append("Filename: " + cos.getTempFile().getAbsolutePath() + "\n");
                if (cos.size() > limit) {
                    buffer.getMessage().append("(message truncated to " + limit + " bytes)\n");
                }
            }
            try {
                // Copies at most limit bytes. If the copy fails, the payload may be partial or
                // empty, and logging still goes ahead.
                cos.writeCacheTo(buffer.getPayload(), limit);
            } catch (Exception ex) {
                // ignore
            }
            // A payload truncated inside an element is masked up to its end
            for (int at = buffer.getPayload().indexOf("<cardNo>"); at > -1; at = buffer.getPayload().indexOf("<cardNo>", at + 8)) {
                String str = buffer.getPayload().toString();
                int end = str.indexOf("</cardNo>", at);
                String sourcetarget = str.substring(at+8, end > -1 ? end : str.length());
                String targetCardNo = Tools.maskCardNo(sourcetarget);
                buffer.getPayload().replace(at+8, at+8+sourcetarget.length(), targetCardNo);
            }
            // Same masking for <relCardNo>, stepping 11 characters, the length of its opening tag.
            for (int at = buffer.getPayload().indexOf("<relCardNo>"); at > -1; at = buffer.getPayload().indexOf("<relCardNo>", at + 11)) {
                String str = buffer.getPayload().toString();
                int end = str.indexOf("</relCardNo>", at);
                String sourcetarget = str.substring(at+11, end > -1 ? end : str.length());
                String targetCardNo = Tools.maskCardNo(sourcetarget);
                buffer.getPayload().replace(at+11, at+11+sourcetarget.length(), targetCardNo);
            }

            // Both branches log the same transformed text. A writer only decides whether the INFO
            // check is skipped.
            if (writer != null) {
                if (logger != null) {
                    logger.info(transform(buffer.toString()));
                }
            } else  {
                if (LOG.isLoggable(Level.INFO)) {
                    if (logger != null) {
                        logger.info(transform(buffer.toString()));
                    }
                }
            }
            try {
                // The count is raised before lockOutputStream and resetOut so that any onClose
                // reached during them on this thread returns early. It is then set back to 0 for
                // the next message. Failures in this block are ignored.
                Integer i = logEntryCnt.get();
                i = i+1;
                logEntryCnt.set(i);
                cos.lockOutputStream();
                cos.resetOut(null, false);
                logEntryCnt.set(new Integer(0));
            } catch (Exception ex) {
                // ignore
            }

            // Puts the unwrapped stream back on the message, so later writes go straight to the
            // original stream.
            message.setContent(OutputStream.class, origStream);
        }

    }
    /**
     * Hook for subclasses to rewrite the log text. It returns the text unchanged here.
     */
    protected String transform(String originalLogString) {
        return originalLogString;
    }
}
