/*
 * Searches the input from a start index for the earliest position where any listed string matches,
 * returning that position paired with the matched string's length, or null.
 */
package app.text

/** Finds any of [strings] in the input CharSequence. */
class FindAnyOfFunction(val strings: List<String>, val ignoreCase: Boolean) : (CharSequence, Int) -> Pair<Int, Int>? {
	override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
		if (!ignoreCase && strings.size == 1) {
			val s = strings.single()
			val index = input.indexOf(s, startIndex, false)
			return if (index >= 0) index to s.length else null
		}

		// Negative starts are clamped to 0, and at each position strings are tried in list order,
		// so the first listed match wins.
		for (currentIndex in startIndex.coerceAtLeast(0)..input.length) {
			for (s in strings) {
				if (input.regionMatches(currentIndex, s, 0, s.length, ignoreCase)) {
					return currentIndex to s.length
				}
			}
		}
		return null
	}
}
