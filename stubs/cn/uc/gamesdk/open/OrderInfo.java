// Stand-in for the UC game SDK's order, as a pay answer carries it.
package cn.uc.gamesdk.open;

public class OrderInfo {
    private final String orderId;
    private final float orderAmount;
    private int payWay;
    private String payWayName;

    public OrderInfo(String orderId, float orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getPayWayName() {
        return payWayName;
    }
}
