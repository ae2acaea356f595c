/*
 * Collects the result of one HTTP exchange. Setters store the body, status code, message, raw
 * header block and two cost values, and setRespHeader also pulls the server date and session id
 * out of the header text. Getters return these values, and getRespCode turns the stored code
 * string into an int. toString dumps every field, including the full header and body.
 */
package com.lorreno.opensdk.api.client;

import com.lorreno.opensdk.api.utils.BaseLogger;

/**************************************************************************************************
 * HttpProxyResponse 请求返回结果类
 ************************************************************************************************/
public class HttpProxyResponse {

    /**
     * All text fields start empty and the cost fields start at zero, so getters return "" or 0 for
     * anything not set.
     */
    private String       resp_content    = "";
    private String       resp_code       = "";
    private String       resp_header     = "";
    private String       resp_msg        = "";
    private String       m_strSession    = "";
    private String       m_strDate    	 = "";
    private int          m_iSslCost 	 = 0;
    private int          m_iApiCost 	 = 0;

    private static final String     TAG         = "LCOpenApiClient_HttpProxyResponse";

    public int getApiCost() {
        return m_iApiCost;
    }

    public String getBody() {
        return resp_content;
    }

    public String getDate() {
        return m_strDate;
    }

    public int getRespCode() {
        // resp_code must hold a decimal integer; with its initial empty value, parseInt throws
        // NumberFormatException.
        return Integer.parseInt(resp_code);
    }

    public String getRespMsg() {
        return resp_msg;
    }

    public String getSessionId() {
        return m_strSession;
    }

    public int getSslCost() {
        return m_iSslCost;
    }

    public void setApiCost(int iApiCost) {
    	m_iApiCost=iApiCost;
    }

    public void setRespCode(String retCode) {
        this.resp_code=retCode;
    }

    public void setRespContent(String content) {
    	this.resp_content=content;
    }

    public void setRespHeader(String rspHeader) {
        BaseLogger.d(TAG+" rspHeader : "+rspHeader);
        this.resp_header=rspHeader;
        
        // Header names are matched case-sensitively with exactly one space after the colon, and
        // each value is read up to the next "\r\n".
        int pos = 0;
        
        if (resp_header.contains("x-pcs-date: ")){
            // 12 is the length of "x-pcs-date: ". For "a: 1\r\nx-pcs-date: X\r\n", pos lands on X
            // and the substring yields "X".
            pos = resp_header.indexOf("x-pcs-date: ") + 12;
            int posEnd = resp_header.indexOf("\r\n", pos);
            m_strDate = resp_header.substring(pos, posEnd);
        }
        
        //未取到 x-pcs-date: 时，改取 x-hs-date:
        if (m_strDate.length() <= 0 && resp_header.contains("x-hs-date: ")){
            // 11 is the length of "x-hs-date: ". m_strDate is not cleared on entry, so a date
            // stored by an earlier call also blocks this fallback.
            pos = resp_header.indexOf("x-hs-date: ") + 11;
            int posEnd = resp_header.indexOf("\r\n", pos);
            m_strDate = resp_header.substring(pos, posEnd);
        }
        
        if (resp_header.contains("x-pcs-session-id: ")){
            // 18 is the length of "x-pcs-session-id: ". When the header is absent, the previous
            // session id is kept.
            pos = resp_header.indexOf("x-pcs-session-id: ") + 18;
            int posEnd = resp_header.indexOf("\r\n", pos);
            m_strSession = resp_header.substring(pos, posEnd);
        }
    }

    public void setRespMsg(String respMsg) {
        this.resp_msg=respMsg;
    }

    public void setSslCost(int iSslCost) {
    	m_iSslCost=iSslCost;
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("HttpUrlConnectProxyResponse_inside{");
        sb.append("resp_content='").append(resp_content).append('\'');
        sb.append(", resp_code='").append(resp_code).append('\'');
        sb.append(", resp_header='").append(resp_header).append('\'');
        sb.append(", resp_msg='").append(resp_msg).append('\'');
        sb.append(", m_strSession='").append(m_strSession).append('\'');
        sb.append(", m_strDate='").append(m_strDate).append('\'');
        sb.append(", m_iSslCost=").append(m_iSslCost);
        sb.append(", m_iApiCost=").append(m_iApiCost);
        sb.append('}');
        return sb.toString();
    }
}
