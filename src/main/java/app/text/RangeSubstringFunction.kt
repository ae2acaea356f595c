/*
 * Returns the part of the held input covered by an inclusive index range.
 */
package app.text

class RangeSubstringFunction(val input: CharSequence) : (IntRange) -> CharSequence {
	override fun invoke(range: IntRange): CharSequence {
		return input.substring(range)
	}
}
