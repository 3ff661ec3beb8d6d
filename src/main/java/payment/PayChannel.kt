package payment

/** A way to pay offered on a recharge page: its channel id, whether it starts chosen, its name and icon. */
data class PayChannel(val id: String, val selected: Boolean, val name: String, val iconRes: Int)
