/*
 * Inbound CXF interceptor that logs each received message, by default in the RECEIVE phase, with
 * WS-Security password content removed and card number elements masked. It drains the request
 * stream into a cache and puts a new stream over that cache back on the message, so later
 * interceptors still read the full body. The log record is built from at most limit bytes of the
 * cached payload, plus the encoding, content type and protocol headers. The client address and
 * port are prefixed to the payload when a servlet request is attached.
 */
package com.melvavio.bussiness.security.wssecurity;

import com.melvavio.common.tools.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.interceptor.LoggingMessage;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoPwdLoggingInInterceptor extends AbstractPhaseInterceptor<Message> {

    final Logger logger = LoggerFactory.getLogger(NoPwdLoggingInInterceptor.class);
    /**
     * Maximum number of payload bytes copied into the log, 102400 by default. Larger bodies are
     * cut and flagged as truncated.
     */
    private int limit = 1 * 100 * 1024;
    private PrintWriter writer;
    public NoPwdLoggingInInterceptor() {
        super(Phase.RECEIVE);
    }
    public NoPwdLoggingInInterceptor(String phase) {
        super(phase);
    }
    /**
     * Uses the RECEIVE phase, like the no-argument constructor, but with a custom payload limit.
     */
    public NoPwdLoggingInInterceptor(int lim) {
        super(Phase.RECEIVE);
        this.limit = lim;
    }
    /**
     * Create a logging interceptor holding the given PrintWriter.
     *
     * @param w the PrintWriter to keep
     */
    public NoPwdLoggingInInterceptor(PrintWriter w) {
        this();
        this.writer = w;
    }

    public void setPrintWriter(PrintWriter w) {
        writer = w;
    }

    public PrintWriter getPrintWriter() {
        return writer;
    }

    public void setLimit(int l) {this.limit = l;}
    public int getLimit() { return limit; }

    public void handleMessage(Message message) throws Fault {

        if (logger != null) {
            logging(message);
        }
    }

    private void logging(Message message) throws Fault {
        LoggingMessage buffer
                = new LoggingMessage("Inbound Message\n----------------------------", LoggingMessage.nextId());

        String encoding = (String)message.get(Message.ENCODING);

        if (encoding != null) {
            buffer.getEncoding().append(encoding);
        }

        String ct = (String)message.get(Message.CONTENT_TYPE);

        if (ct != null) {
            buffer.getContentType().append(ct);
        }
        Object headers = message.get(Message.PROTOCOL_HEADERS);

        if (headers != null) {
            buffer.getHeader().append(headers);
        }

        // The original stream can be read only once, so it is copied whole into a
        // CachedOutputStream and closed. It is then replaced by a stream over the cache before any
        // masking. Masking edits only the log copy, never the message body.
        InputStream is = message.getContent(InputStream.class);

        if (is != null) {
            CachedOutputStream bos = new CachedOutputStream();
            try {
                IOUtils.copy(is, bos);

                bos.flush();
                is.close();

                message.setContent(InputStream.class, bos.getInputStream());
                // CachedOutputStream moves to a temporary file once it passes its in-memory
                // threshold, and the file path is then noted in the log.
                if (bos.getTempFile() != null) {
                    //large thing on disk...
                    buffer.getMessage().append("\nMessage (saved to tmp file):\n");
                    buffer.getMessage().append("Filename: " + bos.getTempFile().getAbsolutePath() + "\n");
                }

                if (bos.size() > limit) {
                    buffer.getMessage().append("(message truncated to " + limit + " bytes)\n");
                }

                // Copies at most limit bytes into the payload, so the text can end partway through
                // a tag.
                bos.writeCacheTo(buffer.getPayload(), limit);

                // A payload truncated inside an element is hidden or masked up to its end
                if (buffer.getPayload().indexOf("<wsse:Password")>-1) {
                    // Only the first password element is handled. The text is deleted from its
                    // opening tag up to, but not including, the closing tag. For example,
                    // '<wsse:Password Type="x">abc</wsse:Password>' leaves only
                    // '</wsse:Password>'.
                    int end = buffer.getPayload().indexOf("</wsse:Password");
                    buffer.getPayload().delete(buffer.getPayload().indexOf("<wsse:Password"), end > -1 ? end : buffer.getPayload().length());
                }
                // The buffer is re-read on each pass because it is edited in place. The next
                // search starts 8 characters, the length of <cardNo>, past the match. For
                // '<cardNo>1234</cardNo>' at index 0, characters 8 to 12 are replaced by
                // maskCardNo's result.
                for (int at = buffer.getPayload().indexOf("<cardNo>"); at > -1; at = buffer.getPayload().indexOf("<cardNo>", at + 8)) {
                    String str = buffer.getPayload().toString();
                    int end = str.indexOf("</cardNo>", at);
                    String sourcetarget = str.substring(at+8, end > -1 ? end : str.length());
                    String targetCardNo = Tools.maskCardNo(sourcetarget);
                    buffer.getPayload().replace(at+8, at+8+sourcetarget.length(), targetCardNo);
                }
                // Same masking for <relCardNo>, whose opening tag is 11 characters long.
                for (int at = buffer.getPayload().indexOf("<relCardNo>"); at > -1; at = buffer.getPayload().indexOf("<relCardNo>", at + 11)) {
                    String str = buffer.getPayload().toString();
                    int end = str.indexOf("</relCardNo>", at);
                    String sourcetarget = str.substring(at+11, end > -1 ? end : str.length());
                    String targetCardNo = Tools.maskCardNo(sourcetarget);
                    buffer.getPayload().replace(at+11, at+11+sourcetarget.length(), targetCardNo);
                }
                // CXF's servlet transport stores the request under this key. When it is present,
                // the address and port are inserted at the very front of the payload.
                HttpServletRequest httpReq = (HttpServletRequest) message.get("HTTP.REQUEST");
                if (httpReq !=null) {
                    String r = "request ip:[" + httpReq.getRemoteAddr() + ":" + httpReq.getRemotePort() + "]\n";
                    buffer.getPayload().replace(0, 0, r);
                }

            } catch (IOException e) {
                // An IO failure while caching aborts the message as a CXF Fault. The finally block
                // still closes the cache.
                throw new Fault(e);
            } finally {
                try {
                    bos.close();
                } catch (IOException e) {
                    throw new Fault(e);
                }
            }
        }

        // The record is logged even when the message had no body stream, in which case it holds
        // only the metadata.
        if (logger != null) {
            logger.info(buffer.toString());
        }
    }

}
