/*
 * Stand-in for the member system's settings accessor, which is not to be had: it reads the keys
 * from custConfig.properties on the classpath.
 */
package business.member.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SpringCustUtil {

	private static final Properties props = new Properties();

	static {
		InputStream in = SpringCustUtil.class.getClassLoader().getResourceAsStream("custConfig.properties");
		try {
			props.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("custConfig.properties cannot be read", e);
		}
	}

	public static String getValue(String key) {
		return props.getProperty(key);
	}
}
