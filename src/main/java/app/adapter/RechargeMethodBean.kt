package app.adapter

/** The ways to pay for a recharge. */
enum class PayType { PAY_Ali, PAY_WX }

/** One payment way in the recharge dialog: its type, icon and label. */
class RechargeMethodBean(val payType: PayType, val icon: Int, val title: String)
