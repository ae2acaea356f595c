package b.a.a.a.a;

import java.io.Serializable;

/**
 * 开放登录扩展参数 (loginExtInfo of a direct camera).
 */
public class b_2 implements Serializable {
}
