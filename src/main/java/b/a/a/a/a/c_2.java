package b.a.a.a.a;

import java.io.Serializable;

/**
 * 开放用户信息 (openUserInfo of the HTTP extension info).
 */
public class c_2 implements Serializable {
}
