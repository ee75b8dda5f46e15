/*
 * Requests a password change and posts the repository's result; if any of the three passwords is
 * null, it returns without posting anything.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.PasswordChangeViewModel

suspend fun PasswordChangeViewModel.requestPasswordChange(
    oldPassword: String?,
    newPassword: String?,
    confirmPassword: String?
) {

    oldPassword ?: return
    newPassword ?: return
    confirmPassword ?: return

    mutableData.postValue(
        repository.requestPasswordChange(
            oldPassword,
            newPassword,
            confirmPassword
        )
    )
}
