/*
 * Three approval outcomes: approved, declined or failed, with no pending state.
 */
package uk.co.alviro.android.dataclasses

enum class ApprovalStatus {
    APPROVED,
    DECLINED,
    FAILED,
}
