/*
 * Declares String getter and setter pairs for four retro rule fields.
 */
package io.realm;

public interface RetroRuleRealmProxyInterface {
    public String realmGet$orgId();
    public void realmSet$orgId(String value);
    /**
     * The metric interface declares the same retroRuleId field.
     */
    public String realmGet$retroRuleId();
    public void realmSet$retroRuleId(String value);
    public String realmGet$ruleDriver();
    public void realmSet$ruleDriver(String value);
    public String realmGet$ruleName();
    public void realmSet$ruleName(String value);
}
