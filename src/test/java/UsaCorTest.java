/*
 * Runs UsaCor end to end: writes a two-state colour input to a temp directory, runs main on its
 * own thread, answers its dialogs from the event thread until it exits, then checks the fills in
 * the written usa.svg.
 */
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Test;
import static org.junit.Assert.assertTrue;

public class UsaCorTest
	{
	@Test(timeout=60000)
	public void recolours() throws Exception
		{
		File d=Files.createTempDirectory("usa").toFile(), in=new File(d,"in.txt");
		Files.writeString(in.toPath(),"TX:\"#ff0000\"\nOH:\"#00ff00\"\n");
		// Files handed to successive file choosers, in order: the input file, then the directory.
		File[] ans={in,d};
		int[] n={0};
		Set<Window> seen=new HashSet<Window>();
		Thread t=new Thread(()->UsaCor.main(null));
		t.start();
		while(t.isAlive())
			{
			Thread.sleep(200);
			EventQueue.invokeAndWait(()->
				{
				Set<Window> up=new HashSet<Window>();
				// A dialog is acted on only if it was already visible at the previous poll, 200 ms
				// earlier; non-chooser dialogs are closed.
				for(Window w:Window.getWindows())
					if(w instanceof JDialog&&w.isDisplayable()&&w.isVisible()&&up.add(w)&&seen.contains(w))
						{
						Object c=((JDialog)w).getContentPane().getComponent(0);
						if(c instanceof JFileChooser)
							{
							((JFileChooser)c).setSelectedFile(ans[n[0]++]);
							((JFileChooser)c).approveSelection();
							}
						else
							w.dispose();
						}
				seen.clear();
				seen.addAll(up);
				});
			}
		List<String> l=Files.readAllLines(new File(d,"usa.svg").toPath());
		// Each path's fill attribute is expected on the line right after its id.
		assertTrue(l.get(l.indexOf("<path id=\"TX\"")+1).startsWith("fill=\"#ff0000\""));
		assertTrue(l.get(l.indexOf("<path id=\"OH\"")+1).startsWith("fill=\"#00ff00\""));
		}
	}
