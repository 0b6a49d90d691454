// Stand-in for Aghajari's Retrofit library's ResponseBody: the text of a response.
package ir.aghajari.retrofit;

public class Amir_ResponseBody {
	private final String text;

	Amir_ResponseBody(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}
}
