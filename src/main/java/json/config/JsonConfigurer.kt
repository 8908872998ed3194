/*
 * A singleton function object that sets for_ and do_ to true and if_ to false on the given com2_2.
 */
package json.config

import y4.com2_2

internal object JsonConfigurer : (com2_2) -> Unit {

    override fun invoke(json: com2_2) {
        json.for_ = true
        json.do_ = true
        json.if_ = false
    }
}
