/*
 * SMS task holding its operation kind, a sender and message content.
 */
package unnamed;

/**
 * QQ短信
 */
public class SmsTask
{
    public SmsOp type;
    public String sender;
    public String content;
}
