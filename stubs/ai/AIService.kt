// Stand-in for the AI service, which can't be reached here: it answers with a text made from the question.
package ai

object AIService {
    fun ask(question: String): String = "Answer to: $question"
}
