/*
 * Maps integer subscription codes to constants and back; valueOf falls back to INACTIVE for null
 * or unmatched codes, such as 7.
 */
package com.zenvelio.iptv.data.remote.responses

/**
 * Represents current state of user subscription.
 */
enum class SubscriptionStatus(private val status: Int) {

  INACTIVE(0), ACTIVE(1),
  CANCELED(2);

  fun toValue(): Int = status

  companion object {
    fun valueOf(code: Int?): SubscriptionStatus {
      for (status in SubscriptionStatus.values()) {
        if (status.toValue() == code) return status
      }
      return INACTIVE
    }
  }
}
