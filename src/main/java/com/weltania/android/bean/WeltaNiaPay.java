/*
 * Payment description that the game passes to WeltaNiaApi.onPay, built with chained setters that
 * each return this. onPay overwrites the order number with a fresh random id before handing the
 * object to the channel, so any order number set by the caller is lost. Balance and VIP level have
 * getters but no setters, so they stay null unless reflection fills them. extInfo, currency name
 * and exchange rate have setters but no getters.
 */
package com.weltania.android.bean;

public class WeltaNiaPay {

    /**
     * Price, count and exchange rate are kept as text; nothing here parses or range-checks them.
     */
    private String extInfo, productId, productName, productDesc, productCount, productPrice, currencyName,
            exchangeRate, roleId, roleName, roleLevel, serverId, serverName, vipLevel, balance, orderNum;

    public WeltaNiaPay setExtInfo(String extInfo) { this.extInfo = extInfo; return this; }
    public WeltaNiaPay setProductId(String productId) { this.productId = productId; return this; }
    public WeltaNiaPay setProductName(String productName) { this.productName = productName; return this; }
    public WeltaNiaPay setProductDesc(String productDesc) { this.productDesc = productDesc; return this; }
    public WeltaNiaPay setProductCount(String productCount) { this.productCount = productCount; return this; }
    public WeltaNiaPay setProductPrice(String productPrice) { this.productPrice = productPrice; return this; }
    public WeltaNiaPay setCurrencyName(String currencyName) { this.currencyName = currencyName; return this; }
    public WeltaNiaPay setExchangeRate(String exchangeRate) { this.exchangeRate = exchangeRate; return this; }
    public WeltaNiaPay setRoleId(String roleId) { this.roleId = roleId; return this; }
    public WeltaNiaPay setRoleName(String roleName) { this.roleName = roleName; return this; }
    public WeltaNiaPay setServerId(String serverId) { this.serverId = serverId; return this; }
    public WeltaNiaPay setServerName(String serverName) { this.serverName = serverName; return this; }
    /**
     * WeltaNiaApi.onPay replaces this value with a 32-character hex id.
     */
    public WeltaNiaPay setOrderNum(String orderNum) { this.orderNum = orderNum; return this; }

    public String getRoleId() { return roleId; }
    public String getOrderNum() { return orderNum; }
    public String getProductPrice() { return productPrice; }
    public String getProductName() { return productName; }
    public String getProductCount() { return productCount; }
    public String getBalance() { return balance; }
    public String getProductId() { return productId; }
    public String getProductDesc() { return productDesc; }
    public String getRoleLevel() { return roleLevel; }
    public String getRoleName() { return roleName; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getVipLevel() { return vipLevel; }
}
