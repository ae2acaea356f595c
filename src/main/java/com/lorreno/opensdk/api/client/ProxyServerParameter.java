/*
 * A mutable holder for one server endpoint: host, port, protocol string and a keep-alive flag,
 * with plain getters, setters and a toString for logging.
 */
package com.lorreno.opensdk.api.client;

/**
 * 服务类
 */
public final class ProxyServerParameter
{
    
    /**
     * Starts at 1, while Host and Protocol start null and Port starts at 0. toString prints "null"
     * for string fields that were never set.
     */
    private int KeepAlive = 1;
    
    private String Host;
    
    private int Port;
    
    private String Protocol;
    

	public int getKeepAlive() {
		return KeepAlive;
	}
	
	public void setKeepAlive(int keepAlive) {
		KeepAlive = keepAlive;
	}
    
    public String getHost() {
        return Host;
    }

    public void setHost(String host) {
        Host = host;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int port) {
        Port = port;
    }

    public String getProtocol() {
        return Protocol;
    }

    public void setProtocol(String protocol) {
        Protocol = protocol;
    }
       
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("SeverParameter{");
        sb.append("Host='").append(Host).append('\'');
        sb.append(", Port=").append(Port);  
        sb.append(", Protocol=").append(Protocol);
        sb.append(", KeepAlive=").append(KeepAlive);        
        sb.append('}');
        return sb.toString();
    }
}
