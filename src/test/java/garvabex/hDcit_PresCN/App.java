package garvabex.hDcit_PresCN;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.robolectric.Robolectric;

/* Starts the app as a user does: Splash, with Hdict on Robolectric's external storage. */
final class App {

	static String hdictDir() {
		// HdictDir is a shared static, so every test sets it before any code reads it.
		StaVal.HdictDir = Environment.getExternalStorageDirectory() + "/Hdict/";
		return StaVal.HdictDir;
	}

	/* Runs Splash until it has finished and returns the screen it opens. */
	static Intent startSplash() throws InterruptedException {
		hdictDir();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Splash finishes on a later message. This waits at most 1000 × 10 ms = 10 s, running the
		// looper on each pass.
		for (int i = 0; i < 1000 && !splash.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(splash).getNextStartedActivity();
	}

	/* Splash, then the query screen it opens. */
	static ActQuery startQuery() throws InterruptedException {
		Intent intent = startSplash();
		ActQuery act = Robolectric.buildActivity(ActQuery.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return act;
	}

	/* A second dictionary beside the bundled one, written as a dictionary maker would. */
	static void writeDictionary(String name, String... entries) throws Exception {
		// The create flag replaces any index already there. Entries come in pairs, title then
		// text, so an odd count throws at i + 1.
		IndexWriter writer = new IndexWriter(StaVal.HdictDir + name, new StandardAnalyzer(), true);
		for (int i = 0; i < entries.length; i += 2) {
			Document doc = new Document();
			doc.add(new Field("Fnam", entries[i], Field.Store.YES, Field.Index.TOKENIZED));
			doc.add(new Field("Fins", entries[i + 1], Field.Store.YES, Field.Index.TOKENIZED));
			writer.addDocument(doc);
		}
		writer.optimize();
		writer.close();
	}
}
