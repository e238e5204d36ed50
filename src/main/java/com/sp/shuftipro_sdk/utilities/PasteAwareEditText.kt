package com.sp.shuftipro_sdk.utilities

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * A numeric EditText for one-time codes that forwards pasted digits to callbacks.
 *
 * Paste is intercepted in two places:
 *  1. onTextContextMenuItem: the long-press context menu paste.
 *  2. InputConnection: multi-character commits and paste actions coming from the keyboard.
 */
class PasteAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    /** Called when the standard Android context-menu PASTE is invoked. */
    var onPasteCallback: ((String) -> Unit)? = null

    /** Called when a digit string is committed directly via the keyboard. */
    var onKeyboardPasteCallback: ((String) -> Unit)? = null

    init {
        // Enable autofill for one-time codes on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DeviceEffects.enableAutofill(this)
            // The call is already guarded by the SDK_INT check above.
            @Suppress("RequiresApi")
            setAutofillHints("oneTimeCode", "smsOTP")
        }

        // Numeric input only
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /** 1. Context menu paste (long press). */
    override fun onTextContextMenuItem(id: Int): Boolean {
        // Returning true consumes both plain and formatted paste, so clipboard text never reaches
        // the field directly; only its digits go to the callback.
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            pasteFromClipboard()
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    /** 2. InputConnection for keyboard commits and keyboard paste actions. */
    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val base = super.onCreateInputConnection(editorInfo)
        // The true argument marks the wrapper as mutable, so setTarget may replace the wrapped
        // connection.
        return object : InputConnectionWrapper(base, true) {
            override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
                // Single characters are normal typing and pass through. Longer commits that
                // contain digits go to the callback, e.g. "12 34" gives "1234". Longer commits
                // without digits are inserted as usual.
                if (text != null && text.length > 1) {
                    val digits = text.filter { it.isDigit() }.toString()
                    if (digits.isNotEmpty()) {
                        onKeyboardPasteCallback?.invoke(digits)
                        // Return true so the committed text is not inserted as typed
                        return true
                    }
                }
                return super.commitText(text, newCursorPosition)
            }

            override fun performContextMenuAction(id: Int): Boolean {
                if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
                    pasteFromClipboard()
                    return true
                }
                return super.performContextMenuAction(id)
            }
        }
    }

    private fun pasteFromClipboard() {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With an empty clipboard nothing happens, yet the paste still counts as handled.
        val clip = cm.primaryClip ?: return
        if (clip.itemCount > 0) {
            // Only the first clip item is read; coerceToText also turns URI or intent items into
            // text.
            val raw = clip.getItemAt(0).coerceToText(context).toString()
            val digits = raw.filter { it.isDigit() }
            // For example, "Code: 12-34" gives "1234"; input with no digits does not trigger the
            // callback.
            if (digits.isNotEmpty()) onPasteCallback?.invoke(digits)
        }
    }
}
