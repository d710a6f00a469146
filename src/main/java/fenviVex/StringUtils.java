package fenviVex;

public class StringUtils
{

	public static boolean isBlank(String account)
	{
		return account == null || "".equals(account.trim());
	}

}
