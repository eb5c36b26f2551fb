/*
 * Maps numeric file type codes used by FileAttachment to MIME type patterns.
 */
package com.mitetro.common.android.pojo

enum class FileType(val type: Int, val mimeType: String) {
	IMAGE(2, "image/*"),
	PDF(3, "application/pdf"),
	UNKNOWN(-1, "unknown/unknown")
}
